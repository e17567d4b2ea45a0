package consultantchat

/** The app's consultant chat screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class ConsultantChatScreenFactory
