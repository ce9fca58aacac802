// Stand-in for TreeRecyclerView's TreeRecyclerType (com.baozi.treerecyclerview, not served): how
// the tree is shown; SHOW_ALL shows every node opened.
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    SHOW_ALL
}
