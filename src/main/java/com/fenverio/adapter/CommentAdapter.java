/*
 * Displays comments, each with its text, the author's name, a date, an optional status badge and a
 * round avatar built from the author's initials. The holder looks up its views with findViewById
 * once, when it is constructed. setList replaces the list and refreshes every row. A badge is
 * shown only for status "0" or "2", and any other status hides it.
 */
package com.fenverio.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.customview.TextDrawable;
import com.fenverio.model.Comment;
import com.fenverio.utils.ColorGenerator;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    private List<Comment> list;
    /**
     * Supplies avatar colours. getRandomColor is called on every bind, so the colour is requested
     * again each time a row is rebound.
     */
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    public void setList(List<Comment> commentList) {
        list = commentList;
        notifyDataSetChanged();
    }

    public List<Comment> getCommentList() {
        return list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Comment temp = list.get(position);
        holder.comment.setText(temp.getComment());
        holder.username.setText(temp.getFullName());
        holder.commentDatetime.setText(Utility.getHtmlString(temp.getDate()));
        // mutate() lets this badge take its own colour without changing the shared drawable used
        // by other rows.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.rectangle_border_light_article_background).mutate();
        // getStatus must not be null, because equals is called on it. Status "0" uses the moderate
        // colour and the samikcha string, and "2" uses dark red and the raddha string.
        if (temp.getStatus().equals("0")) {
            drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.moderate_color));
            holder.tvStatus.setBackground(drawable);
            holder.tvStatus.setText(R.string.samikcha);
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else if (temp.getStatus().equals("2")) {
            drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_red_color));
            holder.tvStatus.setBackground(drawable);
            holder.tvStatus.setText(R.string.raddha);
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden for other statuses, which is needed because a recycled holder
            // may still show the badge from a previous comment.
            holder.tvStatus.setVisibility(View.GONE);
        }
        // setBackground exists only from API 16 onward. Both branches build the same round
        // TextDrawable from the upper-cased initials.
        if (Build.VERSION.SDK_INT >= 16) {
            holder.userProfile.setBackground(TextDrawable.builder()
                    .round()
                    .build(temp.getNameInitials().toUpperCase(), mColorGenerator.getRandomColor()));
        } else {
            holder.userProfile.setBackgroundDrawable(TextDrawable.builder()
                    .round()
                    .build(temp.getNameInitials().toUpperCase(), mColorGenerator.getRandomColor()));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment, username, commentDatetime, tvStatus;
        ImageView userProfile;

        public MyViewHolder(View itemView) {
            super(itemView);
            comment = (TextView) itemView.findViewById(R.id.comment);
            username = (TextView) itemView.findViewById(R.id.username);
            commentDatetime = (TextView) itemView.findViewById(R.id.commentDatetime);
            userProfile = (ImageView) itemView.findViewById(R.id.userProfile);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
