/*
 * Hosts an author's article list. It reads the author, author type, on-screen location and width
 * from the launching intent and hands them to an AuthorNewsFragment placed in the container.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.fragment.AuthorNewsFragment;
import com.fenverio.model.Author;

public class OpedProfileActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;

    private int viewWidth;

    @OnClick(R.id.buttonBack)
    public void goBack(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oped_profile);
        ButterKnife.bind(this);

        Author author = (Author) getIntent().getParcelableExtra(Author.class.getSimpleName());
        String authorType = getIntent().getStringExtra(Constants.AUTHOR_TYPE);
        int[] location = getIntent().getIntArrayExtra("location");
        // Falls back to -1 when the intent carries no width.
        int viewWidth = getIntent().getIntExtra("width", -1);

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a duplicate.
        if(savedInstanceState == null){
            AuthorNewsFragment authorNewsFragment = AuthorNewsFragment.getInstance(author, authorType, location, viewWidth);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, authorNewsFragment)
                    .commit();
        }


    }


}
