/*
 * Base for opinion-piece list fragments, built on the news list. It adds a divider decoration and
 * opens the opinion detail screen when an item is tapped. Tapping an author's photo opens that
 * author's profile and passes along the photo's screen position and size. Subclasses still supply
 * callService.
 */
package com.fenverio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.Constants;
import com.fenverio.OpedProfileActivity;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.viewholder.OpedViewHolder;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.UserProfileClickListener;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.News;
import com.fenverio.model.tablemodel.OpedNews;

public abstract class AbstractOpedFragment extends AbstractNewsFragment implements UserProfileClickListener,
        RecyclerViewItemClickListener {

    public static final int BICHAR_FRAGMENT = 0; //bichar or view/issue section
    public static final int BIBIDHA_FRAGMENT = 1; //anya/miscellenous/other oped section

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after the base adapter exists; the base onDestroyView sets it back to null.
        newsAdapter.setUserPhotoClickListener(this);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }

    @Override
    public void onUserProfileClickListener(int adapterPosition) {
        // The tapped row is on screen, so its holder is looked up to read the photo's location and
        // size for the profile screen.
        OpedViewHolder viewHolder = (OpedViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        int[] location = new int[2];
        viewHolder.getImageView().getLocationOnScreen(location);
        int width = viewHolder.getImageView().getWidth();
        int height = viewHolder.getImageView().getHeight();
        NewsViewType newsViewType = newsAdapter.getItemList().get(adapterPosition);
        News news = (OpedNews) newsViewType.getNews();
        if (news != null) {
            // The profile screen receives an Author built from the opinion item's reporter fields.
            Author author = new Author();
            author.setReporterId(((OpedNews)news).getReporterId());
            author.setReporterNameNepali(((OpedNews)news).getReporterNameNepali());
            author.setReporterPhoto(((OpedNews)news).getReporterPhoto());
            author.setDescription(((OpedNews)news).getAuthorDescription());
            //open author detail activity
            Intent intent = new Intent(getContext(), OpedProfileActivity.class);
            intent.putExtra(Author.class.getSimpleName(), (Parcelable) author);
            intent.putExtra(Constants.AUTHOR_TYPE, ((OpedNews)news).getIsUserOped());
            // The location and size of the photo are passed with no activity animation, so the
            // profile screen can run its own transition starting from the photo.
            intent.putExtra("location", location);
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    public void setOnItemClick(int position) {
        News news = (News) newsAdapter.getItemList().get(position).getNews();
        Utility.startOpedDetailActivity(getActivity(),news.getPermalink(), news.getNewsDate());

    }
}
