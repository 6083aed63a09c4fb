package app.graph;

import app.graph.tree.ImageStyle;

/** A named set of styles that a {@link NodeRealizer} draws with. */
public class RealizerConfig {
    public final String name;
    PathStyle pathStyle;
    LineStyle lineStyle;
    ArrowStyle arrowStyle;
    FillStyle fillStyle;
    LabelStyle labelStyle;
    ShapeStyle shapeStyle;
    ColorStyle colorStyle;
    FontStyle fontStyle;
    TextStyle textStyle;
    BorderStyle borderStyle;
    ShadowStyle shadowStyle;
    ImageStyle imageStyle;
    PaintStyle paintStyle;
    GeometryStyle geometryStyle;
    Decoration decoration;
    Visibility visibility;
    UserData userData;

    public RealizerConfig(String name) {
        this.name = name;
    }
}
