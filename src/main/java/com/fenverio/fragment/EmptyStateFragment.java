package com.fenverio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.Constants;
import com.fenverio.R;
import com.fenverio.utils.PrefUtilityNoUser;

/**
 * Placeholder showing an image, a message and a login button. The click is forwarded only to a
 * parent fragment that implements LoginClickListener.
 */
public class EmptyStateFragment extends Fragment implements View.OnClickListener {

    private static final String IMAGE_RES = "imgRes";
    private static final String STRING_RES = "strRes";
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.button)
    TextView button;
    private LoginClickListener loginClickListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty_state, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // -1 marks a missing argument, and the image or text from the layout is kept.
            int imgRes = args.getInt(IMAGE_RES, -1);
            if (imgRes != -1) {
                imageView.setImageResource(imgRes);
            }
            int strRes = args.getInt(STRING_RES, -1);
            if (strRes != -1) {
                textView.setText(strRes);
            }
        }
        // The button text follows language mode: 1 gives English, any other value Nepali.
        if (PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH) {
            button.setText("Login");
        } else {
            button.setText(R.string.login_in_nepali);
        }
        button.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener comes from the parent fragment, not the activity. Under any other host the
        // button does nothing.
        if (getParentFragment() instanceof LoginClickListener) {
            loginClickListener = (LoginClickListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached parent is no longer referenced.
        loginClickListener = null;
    }

    /**
     * Arguments go in a Bundle so they survive when the system recreates the fragment.
     */
    public static Fragment getInstance(int imgRes, int strRes) {
        Fragment fragment = new EmptyStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IMAGE_RES, imgRes);
        bundle.putInt(STRING_RES, strRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (loginClickListener != null) {
            loginClickListener.onButtonClicked();
        }
    }

    public interface LoginClickListener {
        void onButtonClicked();
    }
}
