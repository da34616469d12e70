/* Stand-in for the ad SDK's path of a scene (where a dialog was opened from). */
package com.xm.ark.base.common.ad;

public class SceneAdPath {
}
