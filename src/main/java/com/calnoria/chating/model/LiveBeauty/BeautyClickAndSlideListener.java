package com.calnoria.chating.model.LiveBeauty;

/**
 * Callbacks for beauty panel controls. Each one carries both the group key and its position.
 * onPageSwitch passes a boolean where a page index would be, so it can report only two states.
 */
public interface BeautyClickAndSlideListener {
    /**
     * 按钮点击处理
     *
     * @param groupKey        组名
     * @param groupPosition 父类position 记录
     * @param itemKey         子条目的key
     * @param itemPosition         子条目position
     */
    void onButtonClick(String groupKey, int groupPosition, String itemKey, int itemPosition);

    /**
     * 进度条拖动处理
     * @param groupKey        组名
     * @param groupPosition 父类position 记录
     * @param itemKey         子条目的key
     * @param value          拖动的滑块处在的具体值（可以直接展示给用户看）
     */
    void onProgressChanged(String groupKey, int groupPosition, String itemKey, float value);

    /**
     * switch变化处理
     * @param groupKey        组名
     * @param groupPosition 父类position 记录
     * @param itemKey         子条目的key
     * @param isChecked          是否切换到选中状态
     */
    void onSwitchChanged(String groupKey, int groupPosition, String itemKey, boolean isChecked);

    /**
     * viewpager 页面切换处理
     * @param groupKey        组名
     * @param groupPosition 父类position 记录
     * @param position          pageSelected的 position
     */
    void onPageSwitch(String groupKey, int groupPosition, boolean position);
}
