/*
 * Holds three parallel tables, each with eight entries, that share one index. A position chosen
 * from the icons therefore selects the matching rule string and display name.
 */
package com.calnoria.chating.utils;

import com.calnoria.chating.view.activity.R;

/**
 * 相机和视频剪辑的滤镜：FILTERS 是 GPUImage-plus 的滤镜规则（第 0 个为原图），
 * IMG_FILTERS 是对应的图标，Names 是名字，三者顺序一致
 */
public class ConstantFilters {

    /**
     * Adding or removing a filter must change all three arrays at the same position, or icons,
     * names and rules fall out of step.
     */
    public static final String[] FILTERS = {
            "",
            "@adjust contrast 1.1",
            "@adjust saturation 1.2 @adjust whitebalance 0.15 1",
            "@adjust brightness 0.08 @adjust saturation 0.9",
            "@adjust whitebalance -0.15 1",
            "@adjust exposure 0.2",
            "@adjust saturation 1.4",
            "@adjust saturation 0",
    };

    public static final int[] IMG_FILTERS = {
            R.drawable.ugckit_orginal,
            R.drawable.ugckit_biaozhun,
            R.drawable.ugckit_yinghong,
            R.drawable.ugckit_yunshang,
            R.drawable.ugckit_chunzhen,
            R.drawable.ugckit_bailan,
            R.drawable.ugckit_yuanqi,
            R.drawable.ugckit_huaijiu,
    };

    public static final String[] Names = {
            "原图",
            "标准",
            "樱红",
            "云裳",
            "纯真",
            "白兰",
            "元气",
            "怀旧",
    };
}
