package e.m.a.a.f.download

import e.m.a.b.storage.TaskType

/*** 下載請求   */
class DownloadRequest(
    var url: String?,
    var fileName: String?,
    var callback: DownloadCallback?,
    var storageDirType: TaskType
)
