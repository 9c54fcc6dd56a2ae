/*
 * Shows a drawable centred in the view with a movable, resizable crop rectangle over it, and
 * returns the pixels inside that rectangle as a bitmap. setDrawable stores the image and a target
 * size and marks the layout stale. onDraw then calls layoutImage, which on the first draw after
 * that fits the image to the view width and centres a crop rectangle of the target size. Touch
 * events move the rectangle or drag one of its corners, as chosen by hitTestArea from the overlay
 * bounds at ACTION_DOWN, and adjustCropRect pushes the rectangle back into the view on ACTION_UP.
 * getCropImage must run after at least one draw, because it relies on the bounds that layoutImage
 * sets.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pellerex.hst.util.LogUtils;

public class CropImageView extends View {
protected Context context;
    protected Drawable drawable;
    
    /**
     * 截图框
     */
    protected CropFrameDrawable overlay;
    
    /**
     * 用户截图的目标宽，该值由调用者传入
     */
    private int targetWidth; 
    /**
     * Both target sizes are stored after padding is subtracted and are later read as dp by
     * layoutImage, which also uses their ratio when it has to shrink the crop rectangle.
     */
    private int targetHeight;
    
    /**
     * Last touch position in view pixels; each ACTION_MOVE takes its delta from here and then
     * overwrites it, so the rectangle follows the finger step by step.
     */
    private float mX=0;
    private float mY=0;
    private final int PRESS_IDLE = 1;
    private final int PRESS_SINGLE = 2;
    private final int PRESS_MULTI = 3;
    /**
     * Moves are applied only in PRESS_IDLE; a second pointer lifts the state to PRESS_SINGLE and
     * then to PRESS_MULTI on the next multi-pointer event, which freezes the rectangle until one
     * pointer remains.
     */
    private int touchState = PRESS_IDLE;
    
    private final int CORNER_TOP_LEFT = 1;
    private final int CORNER_TOP_RIGHT = CORNER_TOP_LEFT + 1;
    private final int CORNER_BOTTOM_LEFT = CORNER_TOP_RIGHT + 1;
    private final int CORNER_BOTTOM_RIGHT = CORNER_BOTTOM_LEFT + 1;
    private final int AREA_INSIDE = CORNER_BOTTOM_RIGHT + 1;
    private final int AREA_OUTSIDE = AREA_INSIDE + 1;
    private final int AREA_NONE = AREA_OUTSIDE + 1;
    /**
     * The part of the crop frame the current gesture grabbed, fixed at ACTION_DOWN and cleared to
     * AREA_NONE when a secondary pointer lifts, so later moves change nothing until the next
     * press.
     */
    public int hitArea = AREA_NONE;
    
    /**
     * 图片宽高比
     */
    protected float aspectRatio = 0.0f;
    
    /**
     * 截图框最小值
     */
    protected final float minCropSize = 5;
    
    /**
     * 默认的截图框比例
     */
    protected final float defaultRatio = 0.333333f;
    
    /**
     * 加载到控件的图片的rect，注意，不是全图的rect
     */
    protected Rect imageRect = new Rect();
    
    /**
     * 图片的绘制区域
     */
    protected Rect cropBaseRect = new Rect();
    
    /**
     * 截图框rect，被封装到overlay中
     */
    protected Rect cropRect = new Rect();
    
    /**
     * 图片加载到view中的时候计算相关数据
     */
    protected boolean needLayout = true;
    
    /**
     * 标志用户的点击是否在截图框,这样才能移动截图框
     */
    private boolean touchInside = true;
    
    /**
     * 边距
     */
    private int padding = 4;

    public CropImageView(Context context) {
        super(context);
        init(context);
    }
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    private void init(Context context){
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null); //需要使用软件渲染功能
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        overlay = new CropFrameDrawable(context);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 设置图片和目标宽高，用于定义截取图片的尺寸
     */
    public void setDrawable(Drawable drawable, int w, int h) {
        // The padding is taken off both sizes here, so setDrawable(d, 304, 204) leaves a 300 by
        // 200 target, which layoutImage then reads as dp.
        this.drawable = drawable;
        this.targetWidth = w - this.padding;
        this.targetHeight = h - this.padding;
        // Forcing a new layout drops any earlier user adjustment of the crop rectangle: the next
        // draw recentres it at the new target size.
        needLayout = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getPointerCount() > 1) {
            if (touchState == PRESS_IDLE) {
                touchState = PRESS_SINGLE;
            } else if (touchState == PRESS_SINGLE) {
                touchState = PRESS_MULTI;
            }
        } else {
            // When a multi-touch ends, the anchor jumps to the remaining pointer, so the first
            // single-pointer move does not produce a delta spanning the distance between the
            // fingers.
            if (touchState == PRESS_SINGLE || touchState == PRESS_MULTI) {
                mX = event.getX();
                mY = event.getY();
            }
            touchState = PRESS_IDLE;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mX = event.getX();
            mY = event.getY();
            hitArea = hitTestArea((int)mX, (int)mY);
            // An AREA_INSIDE drag moves the rectangle only when this press also fell inside
            // cropRect itself.
            touchInside = cropRect.contains((int)event.getX(), (int)event.getY());
            break;
        case MotionEvent.ACTION_UP:
            // Release is the only point where the rectangle is shifted back inside the view edges
            // as a whole.
            adjustCropRect();
            break;
        case MotionEvent.ACTION_MOVE:
            if(touchState != PRESS_MULTI && touchState == PRESS_IDLE) {
                float eventX = event.getX();
                float eventY = event.getY();

                // Deltas are truncated to whole pixels before the anchor is updated, so fractional
                // movement below one pixel is dropped rather than accumulated.
                int dx = (int)(eventX - mX);
                int dy = (int)(eventY - mY);
                LogUtils.verbose("eventX=" + eventX + ",eventY=" + eventY + ",dx=" + dx
                        + ",dy=" + dy + ",mX_1=" + mX+",mY_1=" + mY);
                mX = eventX;
                mY = eventY;

                if (dx == 0 && dy == 0) {
                    break;
                }

                // Each corner moves only its own two edges; for example, dragging the top-left
                // corner by (10, -5) shifts left rightward by 10 and top upward by 5, while right
                // and bottom stay put.
                switch (hitArea) {
                case CORNER_TOP_LEFT:
                    cropRect.set(cropRect.left + dx, cropRect.top + dy,
                            cropRect.right, cropRect.bottom);
                    break;
                case CORNER_TOP_RIGHT:
                    cropRect.set(cropRect.left, cropRect.top + dy, cropRect.right + dx,
                            cropRect.bottom);
                    break;
                case CORNER_BOTTOM_LEFT:
                    cropRect.set(cropRect.left + dx, cropRect.top, cropRect.right,
                            cropRect.bottom + dy);
                    break;
                case CORNER_BOTTOM_RIGHT:
                    cropRect.set(cropRect.left, cropRect.top, cropRect.right + dx,
                            cropRect.bottom + dy);
                    break;
                case AREA_INSIDE:
                    if (touchInside) {
                        cropRect.offset(dx, dy);
                    }
                    break;
                default:
                    break;
                }
                // The edges are then clamped to a band padding pixels inside the view, so with
                // padding 4 on a 1080-pixel-wide view, left never goes below 4 and right never
                // above 1076.
                int left = cropRect.left;
                int bottom = cropRect.bottom;
                int right = cropRect.right;
                int top = cropRect.top;
                if(left < padding) {
                    left = padding;
                }
                if(top < padding) {
                    top = padding;
                }
                if(right > getWidth() - padding) {
                    right = getWidth() - padding;
                }
                if(bottom > getHeight() - padding) {
                    bottom = getHeight() - padding;
                }
                cropRect.set(left, top, right, bottom);
                // sort swaps edges that have crossed, so dragging a corner past the opposite edge
                // flips the rectangle instead of leaving it with a negative width or height.
                cropRect.sort();

                invalidate();
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            hitArea = AREA_NONE;
            break;
        default:
            break;
        }
        return true;
    }
    
    /**
     * 判断用户按下的位置，返回相应值。
     * 
     * __________________
     * |  1       2      |
     * |                 |
     * |  3       4      |
     *  ------------------
     */
    public int hitTestArea(int mX, int mY) {
        // Corners are tested first, each as a half-open box of the overlay's corner size at that
        // corner, so a press near a corner grabs the corner even though it is also inside the
        // frame; any other point within the bounds counts as inside, and everything beyond them as
        // outside.
        if (overlay.getBounds().left <= mX
                && mX < overlay.getBounds().left + overlay.getCornerWidth()
                && overlay.getBounds().top <= mY
                && mY < overlay.getBounds().top + overlay.getCornerHeight()) {
            return CORNER_TOP_LEFT;
        } else if (overlay.getBounds().right - overlay.getCornerWidth() <= mX
                && mX < overlay.getBounds().right
                && overlay.getBounds().top <= mY
                && mY < overlay.getBounds().top + overlay.getCornerHeight()) {
            return CORNER_TOP_RIGHT;
        } else if (overlay.getBounds().left <= mX
                && mX < overlay.getBounds().left + overlay.getCornerWidth()
                && overlay.getBounds().bottom - overlay.getCornerHeight() <= mY
                && mY < overlay.getBounds().bottom) {
            return CORNER_BOTTOM_LEFT;
        } else if (overlay.getBounds().right - overlay.getCornerWidth() <= mX
                && mX < overlay.getBounds().right
                && overlay.getBounds().bottom - overlay.getCornerHeight() <= mY
                && mY < overlay.getBounds().bottom) {
            return CORNER_BOTTOM_RIGHT;
        } else if (overlay.getBounds().contains(mX, mY)) {
            return AREA_INSIDE;
        } else {
            return AREA_OUTSIDE;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero intrinsic size is rejected here, before layoutImage divides by the intrinsic
        // height.
        if (drawable == null) {
            return;
        } else if (drawable.getIntrinsicWidth() == 0
                || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        layoutImage();
        drawable.draw(canvas);
        canvas.save();
        // 在截图框上添加阴影
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#a0000000")); 
        canvas.restore();
        overlay.draw(canvas);
    }
    
    /**
     * 计算图片区域和截图框
     */
    protected void layoutImage() {
        // Runs on every draw, but the sizes below are recomputed only after setDrawable; later
        // draws just reapply the stored rects, so the user's changes to cropRect survive redraws.
        if (needLayout) {
            // 用图片的宽高比来计算图片范围
            aspectRatio = (float) drawable.getIntrinsicWidth()
                    / drawable.getIntrinsicHeight();
            float density = context.getResources().getDisplayMetrics().density;
            // 加载图片宽度，如果比控件宽的话则取控件宽度
            int imgWidth = Math
                    .min(getWidth(),
                            (int) (drawable.getIntrinsicWidth()
                                    * density + 0.5f));
            // 规定高度
            int imgHeight = (int) (imgWidth / aspectRatio);
            // 计算出补白
            int border_h = (getWidth() - imgWidth) / 2;
            int border_v = (getHeight() - imgHeight) / 2;
            // Example: a 300 by 200 image at density 3 in a 1080 by 1920 view gives aspect 1.5,
            // width min(1080, 900) = 900, height 600, and margins 90 and 660, so imageRect becomes
            // (90, 660, 990, 1260).
            imageRect.set(border_h, border_v, border_h + imgWidth, border_v + imgHeight);
            cropBaseRect.set(imageRect);

            // 先获取用户传入的目标宽度
            int targetWidthInPx = dpToPx(context, targetWidth);
            int targetHeightInPx = dpToPx(context, targetHeight);
            // 判断是否需要矫正，如果该目标宽度比加载控件宽大，则矫正高度
            if (targetWidthInPx > getWidth()) {
                // A target wider than the view is cut to the view width, with the height scaled by
                // the dp ratio; for example, 500 by 250 dp at density 3 gives 1500 by 750 px,
                // which becomes 1080 by 540.
                targetWidthInPx = getWidth();
                targetHeightInPx = targetWidthInPx * targetHeight / targetWidth;
            }
            // 判断求得的高度具有矫正值，则矫正宽度
            if (targetHeightInPx > getHeight()) {
                // A height that still exceeds the view is cut the same way, and the width is
                // scaled to keep the ratio.
                targetHeightInPx = getHeight();
                targetWidthInPx = targetHeightInPx * targetWidth / targetHeight;
            }
            // border_crop_v is the left offset and border_crop_h the top offset; together they
            // centre the crop rectangle in the view.
            int border_crop_v = (getWidth() - targetWidthInPx) / 2;
            int border_crop_h = (getHeight() - targetHeightInPx) / 2;
            cropRect.set(border_crop_v, border_crop_h, border_crop_v + targetWidthInPx, border_crop_h + targetHeightInPx);
            // 所有相关数据已经组装完毕，需要把为此次layout所在的标志位灭掉
            needLayout = false;
        }
        // 将图片和截图框设置到各自的区域
        drawable.setBounds(cropBaseRect);
        // The overlay bounds follow cropRect only here, so hitTestArea sees the rectangle as it
        // was at the last draw.
        overlay.setBounds(cropRect);
    }
    
    /**
     * 调整截图框，保持截图框在控件范围内
     */
    protected void adjustCropRect() {
        // This shifts the whole rectangle with offsetTo and keeps its size; for example, a
        // 400-pixel-wide rect whose right edge reached 1100 in a 1080-wide view moves to left 680.
        boolean needRedraw = false;
        int left = cropRect.left;
        int top = cropRect.top;
        if (cropRect.left < 0) {
            left = 0;
            needRedraw = true;
        }

        if (cropRect.top < 0) {
            top = 0;
            needRedraw = true;
        }

        if (cropRect.right > getWidth()) {
            left = getWidth() - cropRect.width();
            needRedraw = true;
        }

        if (cropRect.bottom > getHeight()) {
            top = getHeight() - cropRect.height();
            needRedraw = true;
        }
        cropRect.offsetTo(left, top);
        // Redraw only when something was moved back; a rectangle already inside the view is left
        // as is.
        if (needRedraw) {
            invalidate();
        }
    }

    /**
     * 按截图框截取控件中绘制的图片
     */
    public Bitmap getCropImage() {
        // The whole drawable is rendered again into a view-sized RGB_565 bitmap, which has no
        // alpha channel, so transparent areas of the image come out opaque in the crop.
        Bitmap resource = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resource);
        drawable.draw(canvas);
        // 按图片缩放比例进行裁剪
        Matrix matrix = new Matrix();
        // The scale is the on-screen image width over the drawable's bounds width; layoutImage
        // sets both rects from the same values, so after it runs the ratio is 1 and the crop keeps
        // its on-screen pixel size.
        float scaleWH = (float) imageRect.width() / cropBaseRect.width();
        matrix.postScale(scaleWH, scaleWH);
        
        // createBitmap throws if the crop rect reaches beyond the source bitmap, so the rect must
        // stay within the view's width and height.
        Bitmap bt = Bitmap.createBitmap(resource, cropRect.left, 
                cropRect.top, cropRect.width(), 
                cropRect.height(), matrix, true);
        resource.recycle();
        return (bt);
    }
    
    /**
     * 将dp转化为px
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }
}
