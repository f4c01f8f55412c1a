package listener

/** The answer to a confirm dialog (DialogUtils.show). */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel()
}
