// Stand-in for uCrop's AspectRatio (com.yalantis:ucrop), which Maven Central does not serve: a
// named crop ratio for UCrop.Options (the stand-in crop screen crops nothing).
package com.yalantis.ucrop.model;

public class AspectRatio {
    public AspectRatio(String title, float x, float y) {
    }
}
