// Stands in for Tencent Tinker's patch processor base (com.tencent.tinker.lib.patch.AbstractPatch): Tinker is
// not served here; the stand-in applies no patch.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
