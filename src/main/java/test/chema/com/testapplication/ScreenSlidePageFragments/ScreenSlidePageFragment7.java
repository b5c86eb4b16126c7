/*
 * A pager page with no code of its own; Fragment's default onCreateView inflates layout page_7,
 * passed to the constructor.
 */
package test.chema.com.testapplication.ScreenSlidePageFragments;

import androidx.fragment.app.Fragment;

import test.chema.com.testapplication.R;

public class ScreenSlidePageFragment7 extends Fragment {
    public ScreenSlidePageFragment7() {
        super(R.layout.page_7);
    }
}
