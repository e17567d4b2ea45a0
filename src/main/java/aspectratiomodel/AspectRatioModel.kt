package aspectratiomodel

/** The shape of the screen a background picture or video is chosen for. */
sealed class AspectRatioModel {
    object Landscape : AspectRatioModel()
    object Portrait : AspectRatioModel()
    object Square : AspectRatioModel()
    object Standard : AspectRatioModel()
}
