package com.melvaria.android.ui.ixnenex

import android.net.Uri
import app.account2.AccountManager
import app.ixnenex.CloneImportViewModel
import app.ixnenex.CloneLogBean
import app.ixnenex.FileUploadLambda
import java.io.File

/** The older file-clone screen (CloneFileActivity) runs on the live one's view model; below, the names it uses, handing on to it. */
typealias CloneFileViewModel = CloneImportViewModel

val CloneLogBean.source: Int get() = playState
val CloneLogBean.noiseReduce: Boolean get() = isRemoveNoise
val CloneLogBean.files: List<File>? get() = removeNoiseFile
val CloneLogBean.file: File? get() = sourceFile

/** Whether the signed-in account is a member. */
val CloneImportViewModel.isVip: Boolean get() = AccountManager.instance.currentAccount()?.isVip() == true
val CloneImportViewModel.selectedItems: List<File> get() = pendingFiles
fun CloneImportViewModel.addFiles(uris: List<Uri>) = importUris(uris)
suspend fun CloneImportViewModel.playFile(file: File) = FileUploadLambda(this, file)(null)
fun CloneImportViewModel.stopPlayback() = refresh()
