/* Stand-in for the ad SDK's reward dialogs (no reward server: none open). */
package com.xm.ark.base.services;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;

public interface ISupportService {
    void showSignInDialog(SignInDialogBean bean, SceneAdPath path);

    void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdPath path);

    void showGeneralWinningDialog(String dialogType, SceneAdPath path);

    void showGeneralWinningDialog2(GeneralWinningDialogBean bean, SceneAdPath path);

    class EmptyService implements ISupportService {
        @Override
        public void showSignInDialog(SignInDialogBean bean, SceneAdPath path) {
        }

        @Override
        public void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdPath path) {
        }

        @Override
        public void showGeneralWinningDialog(String dialogType, SceneAdPath path) {
        }

        @Override
        public void showGeneralWinningDialog2(GeneralWinningDialogBean bean, SceneAdPath path) {
        }
    }
}
