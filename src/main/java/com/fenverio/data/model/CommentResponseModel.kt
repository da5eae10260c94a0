/*
 * Extends ArrayList, so the comment items are held directly in this object rather than in a field.
 */
package com.fenverio.data.model

import java.util.ArrayList

class CommentResponseModel : ArrayList<CommentResponseModelItem>()
