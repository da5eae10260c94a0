/*
 * A list of CartoonItemModel entries, usable anywhere an ArrayList is expected.
 */
package com.fenverio.data.model

class CartoonResponseModel : ArrayList<CartoonItemModel>()
