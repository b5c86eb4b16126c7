/*
 * A pager page with no code of its own; Fragment's default onCreateView inflates layout page_3,
 * passed to the constructor.
 */
package test.chema.com.testapplication.ScreenSlidePageFragments;

import androidx.fragment.app.Fragment;

import test.chema.com.testapplication.R;

public class ScreenSlidePageFragment3 extends Fragment {
    public ScreenSlidePageFragment3() {
        super(R.layout.page_3);
    }
}
