/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.calnoria.chating.utils.GpuCamera;

public class GPUImageHalftoneFilter {
}
