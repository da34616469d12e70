/*
 * Holds string key constants. As interface fields they are implicitly public, static and final, so
 * any class can read them, or implement the interface to use them unqualified. Values are
 * lowercase, with underscores in the format_ and change_ keys, while the last two are camelCase.
 */
package unnamed;

public interface FeatureKeys {
    
    String textKey = "text";
    String emptyKey = "";
    String fruitsKey = "fruits";
    String plantKey = "plant";
    String animalKey = "animal";
    String codeKey = "code";
    String countKey = "count";
    String distanceKey = "distance";
    String fileKey = "file";
    String translateKey = "translate";
    String commonKey = "common";
    String fiximageKey = "fiximage";
    String excelKey = "excel";
    String certificateKey = "certificate";
    String dishKey = "dish";
    String wineKey = "wine";
    String currencyKey = "currency";
    String landmarkKey = "landmark";
    String logoKey = "logo";
    String formatWordKey = "format_word";
    String formatExcelKey = "format_excel";
    String formatPdfKey = "format_pdf";
    String changeWordKey = "change_word";
    String changeExcelKey = "change_excel";
    
    String scanPermissionTryCountKey = "scanPermissionTryCount";// 拍照/扫一扫入口累积申请权限的次数
    String isScanFirstConfirmKey = "isScanFirstConfirm";// 首次点击拍照识图的权限弹窗，是否点击了去开启
}
