package sip

/** The app's get sip is calling stream use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class GetSipIsCallingStreamUseCase
