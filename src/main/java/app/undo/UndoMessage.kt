package app.undo

/** Something that can be undone while its undo window is open. */
interface UndoMessage
