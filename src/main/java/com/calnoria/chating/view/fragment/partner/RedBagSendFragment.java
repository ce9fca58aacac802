/*
 * Empty fragment subclass; all behaviour comes from BaseV4Fragment.
 */
package com.calnoria.chating.view.fragment.partner;

import com.calnoria.chating.view.fragment.BaseV4Fragment;

public class RedBagSendFragment extends BaseV4Fragment {



}
