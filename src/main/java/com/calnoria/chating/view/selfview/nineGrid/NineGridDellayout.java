/*
 * Grid of placeholder text cells, up to three rows of linesCount cells, each showing the same
 * deleted-item string. Cells are sized from the screen width minus a margin rather than from
 * measure. setImagesData caps the count, picks rows and columns, and adds or removes TextView
 * children to match. layoutChildrenView then sets this view's height and positions each child
 * directly. The cell count from the last call is kept in listData, and the next call works out its
 * adds and removes from it.
 */
package com.calnoria.chating.view.selfview.nineGrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;

public class NineGridDellayout extends ViewGroup {
    /**
     * Used directly as pixels when laying out cells.
     */
    private int gap = 10;//控件间的间距
    /**
     * Holds the number of cells from the last setImagesData, not a list.
     */
    private int listData;
    private int columns;
    private int rows;

    private int totalWidth;

    //每行展示的图片数量  默认为3
    private int linesCount = 3;

    private OnNineGridListener listener;

    public interface OnNineGridListener {
        void onImageViewClick(View view, int position);
    }

    int marginSpace = 32;

    public NineGridDellayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index from the NineGridLayout styleable: 3 is cells per row, 1 is
        // the gap, 4 is the margin, 2 is the height ratio, 7 is the text color and 6 is the cell
        // background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        linesCount = typedArray.getInteger(3,linesCount);
        gap = typedArray.getInteger(1,10);
        marginSpace = typedArray.getInteger(4,marginSpace);
        heightDWith = typedArray.getFloat(2,1);
        textColor = typedArray.getColor(7,getResources().getColor(R.color.deldata_text));
        textBgDrawable =  typedArray.getDrawable(6);
        // With no background attribute, cells fall back to the default rectangle shape.
        if(textBgDrawable == null){
            textBgDrawable = getResources().getDrawable(R.drawable.shape_rect_del);
        }
        typedArray.recycle();

        ScreenTools screenTools = ScreenTools.instance(getContext());

        // Fixed at construction as the screen width minus the margin passed through dip2px; later
        // width changes are not picked up.
        totalWidth = screenTools.getScreenWidth() - screenTools.dip2px(marginSpace);

    }
    int textColor ;
    Drawable textBgDrawable;


    public NineGridDellayout(Context context) {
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

    private float heightDWith = 1; //宽度占比  高度占比。
    private void layoutChildrenView() {
        int childCount = listData;
        int width = totalWidth;
        // Example: totalWidth 984, gap 10 and 3 per row give (984 - 20) / 3 = 321 wide cells; with
        // ratio 1.0 the height is also 321.
        int childWidth = (width - gap * (linesCount - 1)) / linesCount;
        int childHeight = new BigDecimal(childWidth).multiply(new BigDecimal(heightDWith)).intValue();
        //修改自己的高度
        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: 2 rows of 321 plus one gap of 10 makes this view 652 tall.
        params.height = childHeight * rows + gap * (rows - 1);
        setLayoutParams(params);

        for (int i = 0; i < childCount; i++) {
            // The cast holds because generateImageView adds only TextViews.
            TextView childView = (TextView) getChildAt(i);//接收一个索引，然后找到这个索引对应的view
            childView.setText(getResources().getString(R.string.blog_date_del));
            childView.setTextSize(10);
            int[] position = findPosition(i);
            int childLeft = (childWidth + gap) * position[1];
            int childTop = (childHeight + gap) * position[0];
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;
            childView.setGravity(Gravity.CENTER);
            childView.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    /**
     * Cells are filled row by row, so index = row * columns + column. With 3 columns, index 4
     * gives row 1, column 1. An index with no match returns {0, 0}.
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

    /**
     * 设置文案信息  也就是个数
     * @param count
     */
    public void setImagesData(int count) {
        // A count of zero leaves the existing cells untouched.
        if (count == 0) {
            return;
        }
        int newCount = count;
        // At most three rows are shown: with linesCount 3, a count of 12 becomes 9.
        if (newCount > (linesCount*3)) {
            newCount = linesCount * 3;
        }
        generateChildrenLayout(newCount);

        // The first call adds every cell. Later calls add or remove only the difference from the
        // previous count.
        if(listData == 0){
            for (int i = 0; i < newCount; i++) {
                addView(generateImageView(i), generateDefaultLayoutParams());
            }
        }else if (listData > newCount){
            removeViews(newCount -1,listData - newCount);
        }else if (listData < newCount){
            for (int i = 0; i < newCount - listData; i++) {
                addView(generateImageView(listData + i), generateDefaultLayoutParams());
            }
        }
        listData = newCount;
        layoutChildrenView();
    }

    /**
     * Example with linesCount 3: size 2 gives 1 row of 2, size 5 gives 2 rows of 3, and sizes 7 to
     * 9 give 3 rows of 3.
     */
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

    private TextView generateImageView(final int i) {
        TextView imageView = new TextView(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(getResources().getString(R.string.transition_img_cover));
        }

        //根据子视图的高度设置文字的上边距
        int width = totalWidth;
        int childWidth = (width - gap * (linesCount - 1)) / linesCount;
        int childHeight = new BigDecimal(childWidth).multiply(new BigDecimal(heightDWith)).intValue();
        // The top padding is half the cell height less 6 dp, which lowers the text toward the
        // middle of the cell.
        imageView.setPadding(0,childHeight / 2 - Utils.dip2px(getContext(),6),0,0);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Every cell reports position 0, whatever its index.
                    listener.onImageViewClick(v, 0);
                }
            }
        });
        imageView.setTextSize(13);
        imageView.setTextColor(textColor);
        imageView.setBackground(textBgDrawable);
        imageView.setGravity(Gravity.CENTER);
        return imageView;
    }
}
