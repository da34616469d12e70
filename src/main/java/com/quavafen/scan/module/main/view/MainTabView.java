/*
 * Binds a list of tab descriptors to a TabLayout whose tabs already exist, giving each tab an
 * inflated custom view with a remote icon, a coloured title and the descriptor stored as its tag.
 * setTabs picks each layout, turns off clipping for oversized tabs, shows position 0 as selected
 * and attaches a debounced camera launcher to tabs with one particular title. On selection, every
 * tab is reset to its unselected look before the chosen one is repainted and the activity title
 * and currentTabId are updated. A static flag can make every instance swallow all touches.
 */
package com.quavafen.scan.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.image.scanner.ScanCameraActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.scan.module.main.bean.MainTabBean;
import com.obraren.bean.ScanItemBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ScanItemRouter;

/**
 * 主页Tab控件
 */
public class MainTabView extends TabLayout {


    private int tabColorNormal;

    private int tabColorSelected;

    /**
     * Static, so one call to setStopTabClick blocks or frees touches on every MainTabView at once.
     */
    private static boolean stopTabClick;

    /**
     * 当前选择的 tabId
     */
    private int currentTabId;

    /**
     * Reassigned for each tab inside setTabs, so while tab i is built it holds tab i's result, and
     * after the loop it holds the last tab's result.
     */
    private boolean isExceedMode;

    private MainSectionsPagerAdapter fragmentAdapter;

    private List<MainTabBean> tabBeans;

    /**
     * Timestamp of the last accepted camera-tab click, in milliseconds, used for the 300 ms
     * debounce.
     */
    private long lastClickTime = 0;


    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    private void initColors(Context context) {
        tabColorNormal = getResources().getColor(R.color.main_tab_color_normal);
        tabColorSelected = getResources().getColor(R.color.main_tab_color_selected_4b74ff);
    }

    private void setTabView(int position, MainTabBean bean, View customeView) {
        ImageView tabIcon = customeView.findViewById(R.id.tab_icon);
        TextView tabName = customeView.findViewById(R.id.tab_name);
        if(bean==null||tabIcon==null||tabName==null){
            return;
        }
        Context context = getContext();
        int id = bean.getId();
        //第一个Tab为选中状态的icon
        if (position == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(bean.getTitle());
            }
            currentTabId = bean.getId();
            loadTabIcon(context, tabIcon, bean.getIconSelected(), id);
            tabName.setTextColor(tabColorSelected);
        }
        if (position != 0) {
            loadTabIcon(context, tabIcon, bean.getIconUnSelect(), id);
            tabName.setTextColor(tabColorNormal);
        }
        tabName.setText(bean.getTitle());

    }

    public void setTabColorSelected(int color) {
        this.tabColorSelected = color;
    }


    /**
     * 加载Tab图标
     */
    private void loadTabIcon(Context context, ImageView tabIcon, String iconSelected, int id) {
        if (TextUtils.isEmpty(iconSelected)) {
            return;
        }

        try {
            // URLs ending in the decoded suffix, compared in lower case, are loaded as animated
            // GIFs; everything else goes through the default decoder.
            if (iconSelected.toLowerCase().endsWith(ScanStrings.decodeText(""))) {
                Glide.with(context).asGif().load(iconSelected).into(tabIcon);
            } else {
                Glide.with(context).load(iconSelected).into(tabIcon);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Paints every tab as unselected (unselected icon, normal colour), so onTabSelected must call
     * this before updateSelectedTab or the selected tab would be overwritten.
     */
    private void refreshTabIcons() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = tab.getCustomView();
            if (customView == null) continue;

            MainTabBean tabBean = (MainTabBean) tab.getTag();
            ImageView tabIcon = customView.findViewById(R.id.tab_icon);
            if(tabBean==null||tabIcon==null){
                continue;
            }
            int id = tabBean.getId();
            tabIcon.setVisibility(View.VISIBLE);
            loadTabIcon(tabIcon.getContext(), tabIcon, tabBean.getIconUnSelect(), id);
            TextView tabName = customView.findViewById(R.id.tab_name);
            // Assumes the custom layout contains tab_name; unlike tabIcon, it is not null-checked.
            tabName.setTextColor(tabColorNormal);
        }
    }

    private void updateSelectedTab(Tab tab) {
        if (tab == null) {
            return;
        }

        MainTabBean tabBean = (MainTabBean) tab.getTag();
        if (tabBean == null) {
            return;
        }
        // The title and currentTabId change even if the tab has no custom view, so
        // getCurrentTabPosition stays correct.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(tabBean.getTitle());
        }
        currentTabId = tabBean.getId();
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        ImageView tabIcon = customView.findViewById(R.id.tab_icon);
        if (tabIcon == null) {
            return;
        }

        int id = tabBean.getId();
        loadTabIcon(tabIcon.getContext(), tabIcon, tabBean.getIconSelected(), id);
        TextView tabName = customView.findViewById(R.id.tab_name);
        tabName.setTextColor(tabColorSelected);
        if (tabBean.isShowRedPoint()) {
            tabBean.clearRedPoint();
        }

    }

    /**
     * 设置自定义Tab布局
     */
    private void setTabCustomView(Tab tab, MainTabBean bean) {
        int tabLayoutId;
        // Exceed mode wins over the center flag; otherwise a center tab gets the center layout and
        // all others get the default one.
        if (isExceedMode) {
            tabLayoutId = R.layout.view_main_tab_selected_exceed;
        } else {
            if (bean.isCenter()) {
                tabLayoutId = R.layout.view_main_tab_center_exceed;
            } else {
                tabLayoutId = R.layout.view_main_tab;
            }
        }
        tab.setCustomView(tabLayoutId);
    }

    /**
     * 设置是否拦截Tab的触摸事件
     */
    public static void setStopTabClick(boolean stopTabClick) {
        MainTabView.stopTabClick = stopTabClick;
    }

    public MainTabBean getTabBean(int index) {
        if (tabBeans != null && index > -1 && index < tabBeans.size()) {
            return tabBeans.get(index);
        }
        return null;
    }

    /**
     * @return 选中的是哪一个Tab，position
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 预加载 Tab Icon
     */
    public void preloadTabIcons(List<MainTabBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // The application context ties the preloads to the app rather than to the activity's
        // lifecycle; DATA keeps the fetched source bytes on disk so later loads can reuse them.
        Context appContext = getContext().getApplicationContext();
        for (MainTabBean tab : beans) {
            if (tab != null) {
                Glide.with(appContext).asDrawable().load(tab.getIconUnSelect()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
                Glide.with(appContext).asDrawable().load(tab.getIconSelected()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
            }
        }

    }


    /**
     * 允许子view超出父布局绘制
     */
    public void disableClipChildren(View childView, boolean isCenterTab) {
        // Only oversized tabs need this; for normal tabs clipping stays on.
        if (!isExceedMode && !isCenterTab) {
            return;
        }

        // Clipping is turned off on the custom view's parent and grandparent, on this layout and
        // on its parent, so an icon drawn past its bounds is not cut at any level. A missing or
        // non-ViewGroup ancestor ends the walk in the catch block.
        try {
            ViewGroup tempView = (ViewGroup) childView.getParent();
            tempView.setClipChildren(false);
            tempView = (ViewGroup) tempView.getParent();
            tempView.setClipChildren(false);


            setClipChildren(false);
            tempView = (ViewGroup) getParent();
            tempView.setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 Tab
     */
    public void setTabs(List<MainTabBean> beans) {
        // Tabs are looked up by index, so they must already exist. Beans past getTabCount() are
        // kept in tabBeans but get no view.
        tabBeans = beans;

        //设置tab 图标、点击效果
        for (int i = 0; i < beans.size(); i++) {
            MainTabBean tabBean = beans.get(i);
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setTag(tabBean);

            isExceedMode = tabBean.getTitle().equals(ScanStrings.decodeText(""));

            setTabCustomView(tab, tabBean);
            View customeView = tab.getCustomView();
            if (customeView == null) {
                continue;
            }
            disableClipChildren(customeView, tabBean.isCenter());
            setTabView(i, tabBean, customeView);

            if (tabBean.getTitle().equals(ScanStrings.decodeText(""))) {
                customeView.setOnClickListener(v -> {
                    // 300ms 内的重复点击不处理
                    if (System.currentTimeMillis() - lastClickTime > 300) {
                        lastClickTime = System.currentTimeMillis();
                        ScanCameraActivity.Companion.start(getContext(), ScanStrings.decodeText(""));
                        ScanItemBean scanItemBean = new ScanItemBean(
                                ScanStrings.decodeText(""),
                                ScanStrings.decodeText(""),
                                ScanStrings.decodeText(""),
                                false,
                                R.mipmap.icon_scan_main_file
                        );
                        ScanItemRouter.INSTANCE.handleScanItem(scanItemBean);
                    }

                    // Analytics tracking runs on every click, including those dropped by the
                    // debounce.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

        }

        addOnTabSelectedListener(new OnTabSelectedListener() {


            @Override
            public void onTabReselected(Tab tab) {
            }

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                refreshTabIcons();
                updateSelectedTab(tab);
                MainTabBean mainTabBean = (MainTabBean) tab.getTag();
                if (mainTabBean == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fragmentAdapter = null;
        tabBeans = null;
        // Detaching clears the bean list, so getCurrentTabPosition must not be called afterwards.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the static flag is set, the event is kept from the tab views and consumed here in
        // onTouchEvent, so no tab reacts.
        return stopTabClick || super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return stopTabClick || super.onTouchEvent(event);
    }


    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
        fragmentAdapter = adapter;
    }
}
