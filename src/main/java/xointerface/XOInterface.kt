package xointerface

/** The app's XO interface as the graph hands it on; its users read nothing from it yet. */
class XOInterface
