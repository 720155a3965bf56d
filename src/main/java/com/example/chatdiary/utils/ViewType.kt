/*
 * Integer view-type codes separating regular list items from ad items.
 */
package com.example.chatdiary.utils

object ViewType {
    var DEFAULT_ITEM_TYPE =  0
    var AD_ITEM_TYPE =  1
}
