// Stand-in for the IDE platform's save-and-sync handler, written from this project's calls: a save task
// and the listener told before each refresh and save.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  class SaveTask(val forceSavingAllSettings: Boolean = false)
}

interface SaveAndSyncHandlerListener {
  fun beforeRefresh() {}
  fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<SaveAndSyncHandlerListener> = com.intellij.util.messages.Topic("save and sync", SaveAndSyncHandlerListener::class.java)
  }
}
