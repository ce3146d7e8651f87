function E = GetCCREfficiency(x, y)
%GETCCREFFICIENCY CCR efficiency of every DMU, as a K-by-1 vector.
%   x is m-by-K (a row per input, a column per DMU), y is s-by-K (a row per
%   output). As a deployed main, x and y arrive as text, read with str2num;
%   called with no outputs, it displays E.
if ischar(x)
    x = str2num(x);
end
if ischar(y)
    y = str2num(y);
end
K = size(x, 2);
E = zeros(K, 1);
for k = 1:K
    E(k) = GetSingleCCREfficiency(x, y, k);
end
if nargout == 0
    disp(E);
end
end
