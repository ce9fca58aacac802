// Stand-in for YcShareElement's IShareElements (com.hw.ycshareelement, not served): an Activity that
// names the views it shares in a shared-element transition.
package com.hw.ycshareelement.transition;

public interface IShareElements {
    ShareElementInfo[] getShareElements();
}
