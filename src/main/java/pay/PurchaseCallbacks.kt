/*
 * Groups the purchase-success callback; as a fun interface it can be passed as a lambda.
 */
package pay

object PurchaseCallbacks {
    fun interface OnPurchaseSuccess {
        fun onPurchaseSuccess()
    }
}
