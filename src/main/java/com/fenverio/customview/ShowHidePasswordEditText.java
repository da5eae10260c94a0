/*
 * Single-line password field with a tappable eye icon at the trailing edge that switches between
 * masked and plain text. init reads the icons, tint and extra touch size from attributes and
 * starts masked. A text watcher shows the icon only while there is text. onTouchEvent hit-tests a
 * release against the icon recorded by setCompoundDrawables and calls togglePasswordVisibility.
 * That method flips the mask and redraws the icon. The visible state is saved into a Bundle around
 * the superclass state and restored from it.
 */
package com.fenverio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenverio.R;

public class ShowHidePasswordEditText extends AppCompatEditText {

    private static final String TAG        = ShowHidePasswordEditText.class.getSimpleName();
    private static final String SUPER_STATE_KEY = "SUPER_STATE_KEY";
    private static final String IS_SHOWING_PASSWORD_STATE_KEY = "IS_SHOWING_PASSWORD_STATE_KEY";

    /**
     * Drawable resource ids. The show icon is displayed while the text is masked, and the hide
     * icon while it is plain.
     */
    private int     visibilityIndicatorShow;
    private int     visibilityIndicatorHide;
    private boolean isShowingPassword = false;
    private boolean leftToRight = true;
    /**
     * Last non-null drawable passed in the trailing slot (right in left-to-right layouts, left
     * otherwise). Its bounds set the width of the touch area.
     */
    private Drawable drawableEnd;
    /**
     * 0 means the icon is drawn untinted.
     */
    private int tintColor = 0;

    private final int DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE = 40;
    private int  additionalTouchTargetSize                  = DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init(null);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {

        if (attributeSet != null) {
            // Styleable indices: 0 is the extra touch size, 1 the hide icon, 2 the show icon, 3
            // the tint.
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShowHidePasswordEditText);

            visibilityIndicatorShow = a.getResourceId(2, R.drawable.ic_eyeopen);
            visibilityIndicatorHide = a.getResourceId(1, R.drawable.ic_eyeclosed);
            tintColor = a.getColor(3, 0);
            additionalTouchTargetSize = a.getDimensionPixelSize(0, DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE);

            a.recycle();
        } else {
            visibilityIndicatorShow = R.drawable.ic_eyeopen;
            visibilityIndicatorHide = R.drawable.ic_eyeclosed;
        }

        // The layout direction is read once, here. It decides which side is the trailing slot
        // everywhere else.
        leftToRight = isLeftToRight();
        setMaxLines(1);
        setSingleLine(true);

        isShowingPassword = false;
        maskPassword();

        setSaveEnabled(true);

        // Text given in the layout may already be present, and the watcher below only sees later
        // changes.
        if (!TextUtils.isEmpty(getText())) {
            showPasswordVisibilityIndicator(true);
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showPasswordVisibilityIndicator(true);
                } else {
                    showPasswordVisibilityIndicator(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private boolean isLeftToRight() {

        if (Build.VERSION.SDK_INT < 17) {
            return true;
        }

        return getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawablesWithIntrinsicBounds routes through this method, so each icon placed
        // by showPasswordVisibilityIndicator is recorded here.
        if (leftToRight && right != null) {
            drawableEnd = right;
        } else if (!leftToRight && left != null) {
            drawableEnd = left;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP && drawableEnd != null) {
            Rect visibilityIndicatorRect = drawableEnd.getBounds();
            final int touchX             = (int) event.getX();
            // The tap zone is the icon width plus the trailing padding plus the extra size.
            // Example: icon 48, padding 16, extra 40 gives 104. In a 400 px left-to-right field,
            // releases at x 296 or more toggle.
            final int rightOffset        = visibilityIndicatorRect.width() + ( leftToRight ? getPaddingRight() : getPaddingLeft() ) + additionalTouchTargetSize;

            if ( ( (leftToRight && touchX >= getWidth() - rightOffset) ||
                   (!leftToRight && touchX <= rightOffset) ) ){
                togglePasswordVisibility();
                // The event is turned into a cancel before it is passed on, so the text view does
                // not handle this release as an ordinary tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }

        return super.onTouchEvent(event);
    }

    private void showPasswordVisibilityIndicator(boolean show) {

        Drawable[] compoundDrawables = getCompoundDrawables();
        Drawable left                = compoundDrawables[0];
        Drawable top                 = compoundDrawables[1];
        Drawable right               = compoundDrawables[2];
        Drawable bottom              = compoundDrawables[3];


        if (show) {

            Drawable visibilityIndicator;
            // The icon offers the opposite action: plain text shows the hide icon.
            if (isShowingPassword) {
                visibilityIndicator = ContextCompat.getDrawable(getContext(), visibilityIndicatorHide);
            } else {
                visibilityIndicator = ContextCompat.getDrawable(getContext(), visibilityIndicatorShow);
            }

            // The drawable is mutated so the tint below does not change other users of the same
            // resource drawable.
            visibilityIndicator.mutate();

            if (tintColor == 0) {
                setCompoundDrawablesWithIntrinsicBounds(
                        (leftToRight ? left : visibilityIndicator),
                        top,
                        (leftToRight ? visibilityIndicator : right),
                        bottom);
            } else {
                Drawable visibilityWrappedDrawable = DrawableCompat.wrap(visibilityIndicator);
                DrawableCompat.setTint(visibilityWrappedDrawable, tintColor);

                setCompoundDrawablesWithIntrinsicBounds(
                        (leftToRight ? left : visibilityWrappedDrawable),
                        top,
                        (leftToRight ? visibilityWrappedDrawable : right),
                        bottom);
            }

        } else {
            // Only the trailing slot is cleared. The leading, top and bottom drawables are kept.
            setCompoundDrawablesWithIntrinsicBounds(
                    (leftToRight ? left : null),
                    top,
                    (leftToRight ? null : right),
                    bottom);
        }
    }

    private void unmaskPassword() {
        setTransformationMethod(null);
    }

    private void maskPassword() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void togglePasswordVisibility() {
        // The selection is captured here and set again after the transformation method changes, so
        // the cursor stays where it was.
        int start = getSelectionStart();
        int end   = getSelectionEnd();

        if (isShowingPassword) {
            maskPassword();
        } else {
            unmaskPassword();
        }

        setSelection(start, end);
        // The flag must flip before the redraw, because showPasswordVisibilityIndicator picks the
        // icon from it.
        isShowingPassword = !isShowingPassword;

        showPasswordVisibilityIndicator(true);
    }

    @Override
    protected void finalize() throws Throwable
    {
        drawableEnd = null;
        super.finalize();
    }

    public int getVisibilityIndicatorShow() {
        return visibilityIndicatorShow;
    }

    public void setVisibilityIndicatorShow(int visibilityIndicatorShow) {
        this.visibilityIndicatorShow = visibilityIndicatorShow;
    }

    public int getVisibilityIndicatorHide() {
        return visibilityIndicatorHide;
    }

    public void setVisibilityIndicatorHide(int visibilityIndicatorHide) {
        this.visibilityIndicatorHide = visibilityIndicatorHide;
    }

    public boolean isShowingPassword() {
        return isShowingPassword;
    }

    public int getAdditionalTouchTargetSizePixels() {
        return additionalTouchTargetSize;
    }

    public void setAdditionalTouchTargetSizePixels(int additionalTouchTargetSize) {
        this.additionalTouchTargetSize = additionalTouchTargetSize;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        // The superclass state is wrapped in a Bundle together with the visibility flag.
        bundle.putBoolean(IS_SHOWING_PASSWORD_STATE_KEY, isShowingPassword);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            isShowingPassword = bundle.getBoolean(IS_SHOWING_PASSWORD_STATE_KEY, false);

            // init already masked the text, so only the plain-text case needs action here.
            if (isShowingPassword) {
                unmaskPassword();
            }

            // The superclass state is unwrapped, so the superclass receives the Parcelable it
            // produced.
            state = bundle.getParcelable(SUPER_STATE_KEY);
        }

        super.onRestoreInstanceState(state);
    }

}
