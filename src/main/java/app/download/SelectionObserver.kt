package app.download

class SelectionObserver(private val viewModel: DownloadViewModel) {

    suspend fun run(checkableAction: FileCheckableAction) {
        checkableAction.onSelectChange(viewModel.toasts.onSend())
        checkableAction.onSelectAll(viewModel.selectedFiles.forward())
    }
}
