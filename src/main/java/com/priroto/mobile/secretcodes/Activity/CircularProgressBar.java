package com.priroto.mobile.secretcodes.Activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.priroto.mobile.secretcodes.R;

/**
 * Progress bar that paints its own ring. It draws a full background circle, then a progress arc
 * running clockwise from the top, then a centred title and subtitle, and only then lets
 * ProgressBar draw.
 */
public class CircularProgressBar extends ProgressBar {

    private static final String TAG = "CircularProgressBar";
    private static final int STROKE_WIDTH = 20;

    /**
     * Callback interface for animation progress
     */
    public interface ProgressAnimationListener {
        void onAnimationStart();
        void onAnimationFinish();
        void onAnimationProgress(int progress);
    }

    /**
     * The view's title text
     */
    private String mTitle = "";

    /**
     * The view's subtitle text
     */
    private String mSubTitle = "";

    /**
     * The stroke width used to paint the circle
     */
    private int mStrokeWidth = STROKE_WIDTH;

    /**
     * The rectangle enclosing the circle
     */
    private final RectF mCircleBounds = new RectF();

    /**
     * The Paint instance used to draw the color of the progress
     */
    private final Paint mProgressColorPaint = new Paint();

    /**
     * The Paint instance used to draw the color of the progress background
     */
    private final Paint mBackgroundColorPaint = new Paint();

    /**
     * The Paint instance used to draw the title text
     */
    private final Paint mTitlePaint = new Paint();

    /**
     * The Paint instance used to draw the subtitle text
     */
    private final Paint mSubtitlePaint = new Paint();

    /**
     * Flag to indicate whether the progress arc should have a shadow
     */
    private boolean mHasShadow = true;

    /**
     * The color of the shadow
     */
    private int mShadowColor = Color.BLACK;

    /** Creates a new instance of {@link CircularProgressBar}. */
    public CircularProgressBar(Context context) {
        super(context);
        init(null, 0);
    }

    /** Creates a new instance of {@link CircularProgressBar}. */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /** Creates a new instance of {@link CircularProgressBar}. */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /** Initialize the view. */
    public void init(AttributeSet attrs, int defStyle) {
        // Shadow layers on non-text paints such as the arc are rendered only in software on older
        // platform versions, so the whole view uses a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Get an instance of TypedArray holding the values defined by the XML attributes for the view.
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircularProgressBar, defStyle, 0);
        // Get an instance of Resources to load color values
        final Resources resources = getResources();

        // Load all the values from the typedArray
        mHasShadow = typedArray.getBoolean(R.styleable.CircularProgressBar_cpb_hasShadow, true);

        // A null colour means the attribute is absent, so the colour resource is used. A present
        // value goes through Color.parseColor, which throws IllegalArgumentException for a string
        // it cannot parse, for example anything other than "#RRGGBB", "#AARRGGBB" or a named
        // colour.
        String progressColor = typedArray.getString(R.styleable.CircularProgressBar_cpb_progressColor);
        if (progressColor == null)
            mProgressColorPaint.setColor(resources
                    .getColor(R.color.circular_progress_default_progress));
        else mProgressColorPaint.setColor(Color.parseColor(progressColor));

        String backgroundColor =typedArray
                .getString(R.styleable.CircularProgressBar_cpb_backgroundColor);
        if (backgroundColor == null)
            mBackgroundColorPaint.setColor(resources
                    .getColor(R.color.circular_progress_default_background));
        else mBackgroundColorPaint.setColor(Color.parseColor(backgroundColor));

        String titleColor = typedArray.getString(R.styleable.CircularProgressBar_cpb_titleColor);
        if (titleColor == null)
            mTitlePaint.setColor(resources.getColor(R.color.circular_progress_default_title));
        else mTitlePaint.setColor(Color.parseColor(titleColor));

        String subtitleColor = typedArray.getString(R.styleable.CircularProgressBar_cpb_subtitleColor);
        if (subtitleColor == null)
            mSubtitlePaint.setColor(resources.getColor(R.color.circular_progress_default_subtitle));
        else mSubtitlePaint.setColor(Color.parseColor(subtitleColor));

        // An absent title keeps the "" default, which makes onDraw skip all text.
        String title = typedArray.getString(R.styleable.CircularProgressBar_cpb_title);
        if (title != null) mTitle = title;

        String subTitle = typedArray.getString(R.styleable.CircularProgressBar_cpb_subtitle);
        if (subTitle != null) mSubTitle = subTitle;

        // The width is read as a plain int in pixels (default 20) and applied only to the two ring
        // paints.
        mStrokeWidth = typedArray.getInt(R.styleable.CircularProgressBar_cpb_strokeWidth, STROKE_WIDTH);

        // call this to let the layout system know we retrieved the attributes
        // we requested. must be called when we are done, or the same attrs from
        // other views may be reused.
        typedArray.recycle();

        // Setup the Paint that will be used to draw the foreground item.
        mProgressColorPaint.setAntiAlias(true);
        // STROKE makes drawArc paint a ring segment rather than a filled wedge.
        mProgressColorPaint.setStyle(Paint.Style.STROKE);

        mProgressColorPaint.setStrokeWidth(mStrokeWidth);

        // Setup the background Paint
        mBackgroundColorPaint.setAntiAlias(true);
        mBackgroundColorPaint.setStyle(Paint.Style.STROKE);
        mBackgroundColorPaint.setStrokeWidth(mStrokeWidth);

        Typeface titleTypeface = ResourcesCompat.getFont(getContext(), R.font.bold);

        // Text sizes are raw pixels (60 and 25), not scaled for screen density.
        mTitlePaint.setTextSize(60);
        mTitlePaint.setStyle(Paint.Style.FILL);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(titleTypeface);
        mTitlePaint.setShadowLayer(0.1f, 0, 1, Color.GRAY);


        Typeface subtitleTypeface = ResourcesCompat.getFont(getContext(), R.font.bold);


        mSubtitlePaint.setTextSize(25);
        mSubtitlePaint.setStyle(Paint.Style.FILL);
        mSubtitlePaint.setAntiAlias(true);
        mSubtitlePaint.setTypeface(subtitleTypeface);
        mSubtitlePaint.setShadowLayer(0.1f, 0, 1, Color.GRAY);
    }

    /**
     * Drawing order matters: background ring, then progress arc over it, then text on top.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {

        // Draw the background...
        canvas.drawArc(mCircleBounds, 0, 360, false, mBackgroundColorPaint);

        int progress = getProgress();
        // Progress maps to sweep degrees: max 100 and progress 25 gives 90. A max of 0 or below
        // gives no sweep instead of dividing by it.
        float scaleProgress = getMax() > 0 ? ((float) progress / getMax()) * 360 : 0;

        if (mHasShadow) {
            // Shadow radius 3, offset 1 px downwards.
            mProgressColorPaint.setShadowLayer(3,0, 1, mShadowColor);
        }

        // 270 degrees is twelve o'clock on the canvas (0 is three o'clock and angles grow
        // clockwise), so progress fills clockwise from the top.
        canvas.drawArc(mCircleBounds, 270, scaleProgress, false, mProgressColorPaint);

        if (!TextUtils.isEmpty(mTitle)) {
            // Left edge that centres the text: width 300 and a text 100 wide give x = 100.
            final int textWidth = (int) (getMeasuredWidth() / 2 - mTitlePaint.measureText(mTitle) / 2);

            // Center text
            final int textHeight = getMeasuredHeight() / 2;

            // ascent is negative, so this sum's absolute value is roughly the glyph height. With
            // no subtitle, the title baseline drops by half of it to sit centred. With a subtitle,
            // the title's baseline sits at the centre and the subtitle goes one height lower.
            final float displacement = Math.abs(mTitlePaint.descent() + mTitlePaint.ascent());
            final int y = TextUtils.isEmpty(mSubTitle) ? (int)(textHeight + displacement / 2) : textHeight;

            canvas.drawText(mTitle, textWidth, y, mTitlePaint);

            // The subtitle is drawn only together with a non-empty title. An empty subtitle draws
            // nothing.
            final int subTextWidth = (int) (getMeasuredWidth() / 2 - mSubtitlePaint.measureText(mSubTitle) / 2);
            canvas.drawText(mSubTitle, subTextWidth, (int)(y + displacement), mSubtitlePaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Always square, sized from the smaller offered dimension plus 40 px (two stroke widths). The
     * circle is inset by STROKE_WIDTH so the stroke, half of which lies outside the bounds, is not
     * clipped. Example: 400 x 300 offered gives a 340 x 340 view with bounds from 20 to 320.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int min = Math.min(width, height);
        setMeasuredDimension(min + 40, min + 40);
        mCircleBounds.set(STROKE_WIDTH, STROKE_WIDTH, min + STROKE_WIDTH, min + STROKE_WIDTH);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // invalidate so the custom ring is redrawn with the new value.
        super.setProgress(progress);
        invalidate();
    }

    /**
     * Animates linearly from start to end over 1.5 s. A start of 0 is not applied up front, so the
     * old progress shows until the first frame. listener may be null.
     */
    public void animateProgressTo(final int start, final int end, final ProgressAnimationListener listener) {
        if (start != 0) {
            setProgress(start);
        }

        // Values run as floats from start to end. The update listener below truncates them to int
        // and applies them.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animateProgress", start, end);

        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android calls onAnimationEnd after a cancel too, so a cancelled animation also
                // jumps to end and reports finish.
                setProgress(end);
                if (listener != null) {
                    listener.onAnimationFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int progress = (int) ((float) valueAnimator.getAnimatedValue());
                // Applies and reports only when the whole-number value changes. Skipped frames can
                // skip numbers, so the listener gets each value at most once, not every value.
                if (progress != getProgress()) {
                    Log.d(TAG, "" + progress);
                    setProgress(progress);
                    if (listener != null)
                        listener.onAnimationProgress(progress);
                }
            }
        });
        animator.start();
    }

    /** Sets the title. */
    public synchronized void setTitle(String title) {
        mTitle = title;
        invalidate();
    }

    /** Sets the subtitle. */
    public synchronized void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
        invalidate();
    }

    /** Sets the subtitle text color. */
    public synchronized void setSubTitleColor(int color) {
        mSubtitlePaint.setColor(color);
        invalidate();
    }

    /** Sets the title text color. */
    public synchronized void setTitleColor(int color) {
        mTitlePaint.setColor(color);
        invalidate();
    }

    /** Sets whether the progress arc has a shadow. */
    public synchronized void setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
        invalidate();
    }

    /** Sets the shadow color. */
    public synchronized void setShadow(int color) {
        mShadowColor = color;
        invalidate();
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean getHasShadow() {
        return mHasShadow;
    }
}
