/*
 * Shows a screen whose title uses an English string when English language mode is set and the
 * other string otherwise; the back button returns via onBackPressed.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.utils.PrefUtilityNoUser;

public class ArticleActivity extends AppCompatActivity {
    @BindView(R.id.textViewCategoryTitle)
    TextView textViewCategoryTitle;


    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        // The language mode is read once in onCreate, so a later change does not update this
        // title.
        if (PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH) {
            textViewCategoryTitle.setText(getString(R.string.mera_lekh_eng));
        } else {
            textViewCategoryTitle.setText(getString(R.string.mera_lekh));
        }
    }
}
