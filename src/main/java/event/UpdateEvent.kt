package event

/** The update signal Vip3Activity subscribes to. */
class UpdateEvent
