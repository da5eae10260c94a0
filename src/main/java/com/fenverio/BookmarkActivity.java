/*
 * Shows the saved-news screen, picks its title from the stored language mode, and returns when the
 * back button is pressed.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.utils.PrefUtilityNoUser;

public class BookmarkActivity extends BaseActivity {

    @BindView(R.id.textViewCategoryTitle)
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        ButterKnife.bind(this);
        // language mode 1 is English
        if(PrefUtilityNoUser.getInstance().getLanguageMode()==Constants.LANGUAGE_MODE_ENGLISH){
            // English mode uses a literal title, while every other mode takes the bookmarked
            // string resource.
            tvTitle.setText("Saved News");
        }else {
            tvTitle.setText(R.string.bookmarked);
        }
    }

    /**
     * The binding class routes the back button's click here.
     */
    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }
}
