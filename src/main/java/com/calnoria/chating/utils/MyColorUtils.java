/*
 * Picks one of eight matching pairs of resource ids at random: a background, either a drawable or
 * a color, and a text color. Each method returns a new int[2] holding the background id in [0] and
 * a job_text_color id in [1]. These are resource ids, so callers must resolve them through
 * Resources and not use them as ARGB values.
 */
package com.calnoria.chating.utils;

import com.calnoria.chating.view.activity.R;

public class MyColorUtils {


    public static int[] getRandomBackGround(){
        int color[];
        color = new int[2];
        double random = Math.random();
        // Math.random() is in [0, 1), so truncating it times 8 gives 0 to 7 with equal odds; for
        // example 0.93 gives 7.44 and then 7.
        int num = (int) (random * 8);
        switch (num) {
            case 0:
                // Element 0 here is a drawable id, meant for use as a background resource.
                color[0] = R.drawable.shape_circle_start1;
                color[1] = R.color.job_text_color1;

                break;
            case 1:
                // Cases pair by position, not by suffix: case 1 uses set 8, and each of sets 1 to
                // 8 appears exactly once among cases 0 to 7.
                color[0] = R.drawable.shape_circle_start8;
                color[1] = R.color.job_text_color8;
                break;
            case 2:
                color[0] = R.drawable.shape_circle_start2;
                color[1] = R.color.job_text_color2;
                break;
            case 3:
                color[0] = R.drawable.shape_circle_start3;
                color[1] = R.color.job_text_color3;
                break;
            case 4:
                color[0] = R.drawable.shape_circle_start4;
                color[1] = R.color.job_text_color4;
                break;
            case 5:
                color[0] = R.drawable.shape_circle_start5;
                color[1] = R.color.job_text_color5;
                break;
            case 6:
                color[0] = R.drawable.shape_circle_start6;
                color[1] = R.color.job_text_color6;
                break;
            case 7:
                color[0] = R.drawable.shape_circle_start7;
                color[1] = R.color.job_text_color7;
                break;
            default:
                color[0] = R.drawable.shape_circle_start1;
                color[1] = R.color.job_text_color1;
                break;
        }
        return color;
    }
    /**
     * Same selection and order of sets, with plain job_color ids as the background.
     */
    public static int[] getRandomBackGroundColor(){
        int color[];
        color = new int[2];
        double random = Math.random();
        int num = (int) (random * 8);
        switch (num) {
            case 0:
                color[0] = R.color.job_color1;
                color[1] = R.color.job_text_color1;

                break;
            case 1:
                color[0] = R.color.job_color8;
                color[1] = R.color.job_text_color8;
                break;
            case 2:
                color[0] = R.color.job_color2;
                color[1] = R.color.job_text_color2;
                break;
            case 3:
                color[0] = R.color.job_color3;
                color[1] = R.color.job_text_color3;
                break;
            case 4:
                color[0] = R.color.job_color4;
                color[1] = R.color.job_text_color4;
                break;
            case 5:
                color[0] = R.color.job_color5;
                color[1] = R.color.job_text_color5;
                break;
            case 6:
                color[0] = R.color.job_color6;
                color[1] = R.color.job_text_color6;
                break;
            case 7:
                color[0] = R.color.job_color7;
                color[1] = R.color.job_text_color7;
                break;
            default:
                color[0] = R.color.job_color1;
                color[1] = R.color.job_text_color1;
                break;
        }
        return color;
    }

    /**
     * Same selection using start_color ids.
     */
    public  static int[] getRandomStartColor(){
        int color[];
        color = new int[2];
        double random = Math.random();
        int num = (int) (random * 8);
        switch (num) {
            case 0:
                color[0] = R.color.start_color1;
                color[1] = R.color.job_text_color1;

                break;
            case 1:
                color[0] = R.color.start_color8;
                color[1] = R.color.job_text_color8;
                break;
            case 2:
                color[0] = R.color.start_color2;
                color[1] = R.color.job_text_color2;
                break;
            case 3:
                color[0] = R.color.start_color3;
                color[1] = R.color.job_text_color3;
                break;
            case 4:
                color[0] = R.color.start_color4;
                color[1] = R.color.job_text_color4;
                break;
            case 5:
                color[0] = R.color.start_color5;
                color[1] = R.color.job_text_color5;
                break;
            case 6:
                color[0] = R.color.start_color6;
                color[1] = R.color.job_text_color6;
                break;
            case 7:
                color[0] = R.color.start_color7;
                color[1] = R.color.job_text_color7;
                break;
            default:
                // This fallback pairs start_color6 with job_text_color1, unlike any numbered case.
                color[0] = R.color.start_color6;
                color[1] = R.color.job_text_color1;
                break;
        }
        return color;
    }
}
