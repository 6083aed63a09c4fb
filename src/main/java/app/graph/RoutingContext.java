package app.graph;

/** The routing components registered under one id in {@link RoutingRegistry}. */
public class RoutingContext {
    public final String id;
    public PortHandler portHandler;
    public PointSnapper pointSnapper;
    public SegmentHandler segmentHandler;
    public HitTester hitTester;
    public LabelPlacer labelPlacer;
    public PathCalculator pathCalculator;
    public BendCreator bendCreator;
    public SelectionHandler selectionHandler;
    public PaintHandler paintHandler;
    public BoundsCalculator boundsCalculator;
    public BendHandler bendHandler;
    public RoutingExtension routingExtension;
    public IntersectionCalculator intersectionCalculator;
    public ContextInitializer initializer;
    public ArrowPlacer arrowPlacer;
    public MouseHandler mouseHandler;

    public RoutingContext(String id) {
        this.id = id;
    }
}
