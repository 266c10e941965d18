package app.viewmodel

/** A class tab of the voice filter as the list shows it: its name, id, label and whether it is selected. */
data class FilterClassUiBean(val name: String, val id: Int, val showName: String, val isSelected: Boolean)
