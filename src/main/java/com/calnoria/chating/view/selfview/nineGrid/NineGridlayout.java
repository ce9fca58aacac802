/*
 * Grid of up to three rows of CustomImageView cells, filled from a list of NineImage items. The
 * cells are sized from the screen width minus a margin rather than from measure. setImagesData
 * trims the list, picks rows and columns, and grows or shrinks the child views to match.
 * layoutChildrenView then hands each child its url and index, sets this view's height and
 * positions each child directly. Existing child views are reused across calls, so only missing
 * cells are created.
 */
package com.calnoria.chating.view.selfview.nineGrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.util.List;

public class NineGridlayout extends ViewGroup {
    private List listData;
    /**
     * The default of 2 is replaced in the constructor by dip2px(6).
     */
    private int gap = 2;//控件间的间距
    private int columns;
    private int rows;

    private int totalWidth;

    //每行展示的图片数量  默认为3
    private int linesCount = 3;

    private OnNineGridListener listener;

    public interface OnNineGridListener {
        void onImageViewClick(View view, int position);
    }

    int marginSpace = 32; //默认间距

    //高度与宽度的比例
    private float heightDWith = 1;

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the same styleable indices as the text grid: 3 is cells per row, 4 is the margin,
        // 2 is the height ratio.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        linesCount = typedArray.getInteger(3,linesCount);
        marginSpace = typedArray.getInteger(4,marginSpace);
        heightDWith = typedArray.getFloat(2,1);
        typedArray.recycle();

        ScreenTools screenTools = ScreenTools.instance(getContext());

        gap = screenTools.dip2px(6);


        // Fixed at construction; all cell sizes are derived from this width.
        totalWidth = screenTools.getScreenWidth() - screenTools.dip2px(marginSpace);
    }

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public void setImageListener(OnNineGridListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    private void layoutChildrenView() {
        int childCount = listData.size();
        int width = totalWidth;
        int childWidth = (width - gap * (linesCount - 1)) / linesCount;
        // Example: totalWidth 984, gap 18 and 3 per row give (984 - 36) / 3 = 316; with ratio 1.5
        // the height is 474.
        int childHeight = new BigDecimal(childWidth).multiply(new BigDecimal(heightDWith)).intValue();
        //修改自己的高度
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = childHeight * rows + gap * (rows - 1);
        setLayoutParams(params);

        for (int i = 0; i < childCount; i++) {
            CustomImageView childView = (CustomImageView) getChildAt(i);//接收一个索引，然后找到这个索引对应的view
            // Each child is handed its item's url, video flag and index. The index becomes the
            // position reported on click, and the load starts only once the child is attached.
            childView.setImageUrl(((NineImage) listData.get(i)).getUrl(), ((NineImage) listData.get(i)).isVideo(), i);//实现view的回收呀
            int[] position = findPosition(i);
            int childLeft = (childWidth + gap) * position[1];
            int childTop = (childHeight + gap) * position[0];

            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;
            childView.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    /**
     * Row-major lookup: with 3 columns, index 5 gives row 1, column 2. An index with no match
     * returns {0, 0}.
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImagesData(List<NineImage> lData) {
        // A null or empty list leaves the current cells as they are.
        if (lData == null || lData.isEmpty()) {
            return;
        }
        //超过最大数量时截断
        if (lData.size() > (linesCount*3)) {
            // Trims the caller's own list in place: with linesCount 3 and 11 items, items 9 and 10
            // are removed from it.
            lData.subList(linesCount * 3, lData.size()).clear();
        }
        //生成布局
        generateChildrenLayout(lData.size());

        // Sizes the change from the actual child view count.
        int oldSize = getChildCount();
        int newSize = lData.size();
        if (oldSize > newSize){
            removeViews(newSize -1,oldSize - newSize);
        }else if (oldSize < newSize){
            for (int i = 0; i < newSize- oldSize; i++) {
                // Only missing cells are created; the cells that remain get new urls in
                // layoutChildrenView.
                addView(generateImageView(oldSize+i), generateDefaultLayoutParams());
            }
        }
        // Keeps the caller's list itself. The next call sizes its adds and removes from the
        // current child view count.
        listData = lData;
        layoutChildrenView();
    }

    private void generateChildrenLayout(int size) {
        if (size <= linesCount) {
            rows = 1;
            columns = size;
        } else if (size <= linesCount * 2) {
            rows = 2;
            columns = linesCount;
        } else {
            rows = 3;
            columns = linesCount;
        }
    }

    private CustomImageView generateImageView(final int i) {
        // Each cell gets the grid's height ratio, so its load target has the cell's shape.
        final CustomImageView imageView = new CustomImageView(getContext(),heightDWith);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(getResources().getString(R.string.transition_img_cover));
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position that setImageUrl last stored on the tapped cell.
                    listener.onImageViewClick(v, ((CustomImageView) v).position);
                }
            }
        });
        // A light gray fill shows until the image arrives.
        imageView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        return imageView;
    }
}
