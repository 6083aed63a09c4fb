/*
 * Holds mutable per-vertex layout state: position, displacement, size, depth, index and group. A
 * new vertex is a square whose sides equal gridSize, with groupId set to -1.
 */
package graph.layout;

class LayoutVertex
{
	public double xPos;
	public double yPos;
	public double dispX;
	public double dispY;
	public int groupId;
	public double width;
	public double height;
	public double depth;
	public int index;
	
	public LayoutVertex (final int index,final double x, final double y, double gridSize, double depth) 
	{
		xPos= x;
		yPos= y;
		this.index= index;
		width = gridSize;
		height = gridSize;
		this.depth = depth;
		groupId = -1;
	}
	
}
