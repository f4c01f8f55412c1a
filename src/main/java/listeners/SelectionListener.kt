package listeners

/** Told the books selected in edit mode: how many there are, how many are selected, and their ids. */
interface SelectionListener {
    fun updateSelection(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>)
}
