// Stand-in for GPUImage-plus (org.wysaid): the filter engine's blend modes.
package org.wysaid.nativePort;

public class CGENativeLibrary {

    public enum TextureBlendMode {CGE_BLEND_MIX}
}
