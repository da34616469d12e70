/* Stand-in for the ad SDK's base fragment: view look-up and the back key. */
package com.xm.ark.base;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** True when the fragment used the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
