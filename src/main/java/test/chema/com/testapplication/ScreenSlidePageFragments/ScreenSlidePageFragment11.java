/*
 * A pager page with no code of its own; Fragment's default onCreateView inflates layout page_11,
 * passed to the constructor.
 */
package test.chema.com.testapplication.ScreenSlidePageFragments;

import androidx.fragment.app.Fragment;

import test.chema.com.testapplication.R;

public class ScreenSlidePageFragment11 extends Fragment {
    public ScreenSlidePageFragment11() {
        super(R.layout.page_11);
    }
}
