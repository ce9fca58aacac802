// Stand-in for PaintView's DrawTypeEnum (zhanglei.com.paintview, not served): what a finger stroke
// draws; PEN draws a free line.
package zhanglei.com.paintview;

public enum DrawTypeEnum {
    PEN
}
