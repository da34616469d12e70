/*
 * Supplies the fixed catalogue of scan features and the matching tabs for a screen. buildFormats
 * creates four ScanFormatBean groups, each holding a title and a list of ScanItemBean entries with
 * a key, title, subtitle, a false flag and an icon. It returns a new list on every call, and the
 * view model keeps no state. addFormatTabs adds four tabs whose titles and order match those
 * groups, so tab position i corresponds to group i.
 */
package com.obraren.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.image.scanner.R
import com.obraren.bean.ScanFormatBean
import com.obraren.bean.ScanItemBean

/**
 *
 * @description: 识别分类
 */
class ScanFormatViewModel : ViewModel() {

    /**
     * Icons for the first two groups come from com.image.scanner.R, and those for the PDF and
     * image-to-document groups from com.obraren.module_launch.R, so both resource sets must
     * contain the mipmaps referenced here.
     */
    fun buildFormats(): MutableList<ScanFormatBean> {
        val mutableListOf = mutableListOf<ScanFormatBean>()

        val scanMainList = arrayListOf<ScanItemBean>()
        // The keys "file" and "certificate" equal the values of ScanFileViewModel.TYPE_FILE and
        // TYPE_CERTIFICATE.
        scanMainList.add(ScanItemBean("file", "文件扫描", "比打印机更清晰", false, R.mipmap.icon_scan_main_file))
        scanMainList.add(ScanItemBean("certificate", "证件扫描", "生成A4复印件", false, R.mipmap.icon_scan_id_card))
        scanMainList.add(ScanItemBean("text", "文字识别", "一件复制到文档", false, R.mipmap.icon_scan_main_txt))
        scanMainList.add(ScanItemBean("translate", "翻译", "一键全文翻译", false, R.mipmap.icon_scan_translate))

        val otherList = arrayListOf<ScanItemBean>()
        otherList.add(ScanItemBean("common", "通用扫描", "识别眼前万物", false, R.mipmap.icon_format_common))
        otherList.add(ScanItemBean("plant", "植物识别", "识别眼前万物", false, R.mipmap.icon_format_plant))
        otherList.add(ScanItemBean("animal", "动物扫描", "识别眼前万物", false, R.mipmap.icon_format_animal))
        otherList.add(ScanItemBean("dish", "菜品识别", "识别眼前万物", false, R.mipmap.icon_format_dish))
        otherList.add(ScanItemBean("wine", "红酒识别", "识别眼前万物", false, R.mipmap.icon_format_wine))
        otherList.add(ScanItemBean("currency", "货币识别", "识别眼前万物", false, R.mipmap.icon_format_currency))
        otherList.add(ScanItemBean("landmark", "地标识别", "识别眼前万物", false, R.mipmap.icon_format_landmark))
        otherList.add(ScanItemBean("logo", "品牌logo识别", "识别眼前万物", false, R.mipmap.icon_format_logo))
        otherList.add(ScanItemBean("fruits", "果蔬识别", "识别眼前万物", false, R.mipmap.icon_format_fruit))

        val pdfList = arrayListOf<ScanItemBean>()
        pdfList.add(ScanItemBean("change_word", "生成Word", "比打印机更清晰", false, com.obraren.module_launch.R.mipmap.icon_generate_word))
        pdfList.add(ScanItemBean("change_excel", "生成Excel", "生成A4复印件", false, com.obraren.module_launch.R.mipmap.icon_generate_excel))

        val formatList = arrayListOf<ScanItemBean>()
        formatList.add(ScanItemBean("format_word", "提取Word", "一件复制到文档", false, com.obraren.module_launch.R.mipmap.icon_get_word))
        formatList.add(ScanItemBean("format_excel", "提取表格", "一键全文翻译", false, com.obraren.module_launch.R.mipmap.icon_get_excel))
        formatList.add(ScanItemBean("format_pdf", "生成PDF", "一键全文翻译", false, com.obraren.module_launch.R.mipmap.icon_get_pdf))

        // The group order here fixes which index each tab maps to; reordering it needs the same
        // change in addFormatTabs.
        mutableListOf.add(ScanFormatBean("拍照扫描", scanMainList))
        mutableListOf.add(ScanFormatBean("万物识别", otherList))
        mutableListOf.add(ScanFormatBean("PDF工具", pdfList))
        mutableListOf.add(ScanFormatBean("图片转文档", formatList))
        return mutableListOf
    }
    /**
     * Tabs are appended after any existing ones, so calling this twice on the same TabLayout
     * yields eight tabs.
     */
    fun addFormatTabs(tabLayout: TabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("拍照扫描"))
        tabLayout.addTab(tabLayout.newTab().setText("万物识别"))
        tabLayout.addTab(tabLayout.newTab().setText("PDF工具"))
        tabLayout.addTab(tabLayout.newTab().setText("图片转文档"))
    }
}
