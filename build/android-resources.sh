#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts each AAR's classes on the
# class path, then one aapt run makes every R class and the resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT=${AAPT:-aapt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v "$AAPT" >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unpack() { # unpack AARs of $1 (main|test), classes into $2
  mkdir -p "$T/aar/$1-x" "$2"
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$1-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      # Debian's aapt knows no aapt2 <id name="x"/> tag
      if [ -d "$d/res" ]; then find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +; fi
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

RES=() PKGS="com.quavafen.scan:com.image.scanner:com.obraren.module_launch:com.obraren.module_info:com.obraren.tool:com.obraren.tool.base:com.tools.base:com.xm.ark"
for d in "$T"/aar/main-x/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
# the manifest merger's one placeholder
APP_ID=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
sed "s/\${applicationId}/$APP_ID/g" src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
mkdir -p "$T/generated-sources/r"
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
"$AAPT" package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$T/AndroidManifest.xml" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" --extra-packages "$PKGS" -I "$FRAMEWORK" -F "$T/resources.ap_"

# Robolectric loads the resource table and manifest named here (test class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=com.liquid.capabl
PROPS
