package popups

/** A pop-up the back end shows the user once; [empty] stands for none. */
data class PopUp(val id: String, val title: String, val text: String, val imageUrl: String) {
    fun isEmpty(): Boolean = id.isEmpty()

    companion object {
        fun empty() = PopUp("", "", "", "")
    }
}
