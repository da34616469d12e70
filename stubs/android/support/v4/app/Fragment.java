// Stand-in for the support library's Fragment, which arouter-api 1.5.2 tests a fragment route's
// instance against (after android.app.Fragment): the app's fragments are androidx ones, so none
// is this class; it only has to load.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
